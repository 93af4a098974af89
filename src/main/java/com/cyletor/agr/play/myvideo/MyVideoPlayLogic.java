package com.cyletor.agr.play.myvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.cyletor.agr.adapter.MyVideoAdapter;
import com.cyletor.agr.play.home.ListPlayLogic;

/**
 * Inline playback for the "my videos" list; the same as the home list's.
 */
public class MyVideoPlayLogic extends ListPlayLogic {

    public MyVideoPlayLogic(Context context, RecyclerView recyclerView, MyVideoAdapter adapter) {
        super(context, recyclerView, adapter);
    }
}
