/*
 * Binds a read-only, three-column photo grid to a RecyclerView. Each call installs a new grid
 * layout manager and a new PhotoListShowAdapter with editing turned off and a child-click listener
 * that does nothing. It then loads the given list and hides the view when the list is empty. The
 * overload differs only in passing its extra argument to the adapter constructor.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.adapter.PhotoListShowAdapter;

import java.util.List;

public class TransitionSameElement {

    public static void initPhotoList(RecyclerView recycler_view, Context this_context, List<LocalMedia> selectList) {
        // The grid always has three columns; a list of seven photos, for example, fills three
        // rows.
        recycler_view.setLayoutManager(new GridLayoutManager(this_context, 3));
        PhotoListShowAdapter recycler_view_cert_adapter = new PhotoListShowAdapter();
        recycler_view_cert_adapter.setEdit(false);
        // The empty listener means child views inside items react to clicks with nothing.
        recycler_view_cert_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recycler_view.setAdapter(recycler_view_cert_adapter);
        recycler_view_cert_adapter.setNewData(selectList);
        recycler_view_cert_adapter.notifyDataSetChanged();
        // An empty list sets the view to GONE so it takes no layout space; a non-empty list makes
        // it VISIBLE again, which matters when the same view is reused.
        if (selectList.size() == 0) {
            recycler_view.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

    public static void initPhotoList(RecyclerView recycler_view, Context this_context, List<LocalMedia> selectList, int after) {
        recycler_view.setLayoutManager(new GridLayoutManager(this_context, 3));
        // after is handed unchanged to the PhotoListShowAdapter constructor; all other setup is
        // identical to the first overload.
        PhotoListShowAdapter recycler_view_cert_adapter = new PhotoListShowAdapter(after);
        recycler_view_cert_adapter.setEdit(false);
        recycler_view_cert_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recycler_view.setAdapter(recycler_view_cert_adapter);
        recycler_view_cert_adapter.setNewData(selectList);
        recycler_view_cert_adapter.notifyDataSetChanged();
        if (selectList.size() == 0) {
            recycler_view.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

}
