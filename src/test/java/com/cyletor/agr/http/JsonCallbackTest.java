package com.cyletor.agr.http;

import com.cyletor.agr.StandInTest;
import com.cyletor.agr.model.BaseModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * JsonCallback through OkGo against the stand-in server: an HTTP error's envelope message reaches
 * onMyError. (The job tests take its other paths: typed envelopes on every screen, success=false
 * in LoginJobsTest's wrong password, a 401 in LoginJobsTest's expired session.)
 */
public class JsonCallbackTest extends StandInTest {

    @Test
    public void httpErrorEnvelopeReachesOnMyErrorWithItsMessage() {
        final AtomicBoolean success = new AtomicBoolean();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        OkGo.<BaseModel<Object>>get("http://api.agri.example/no/such/route").execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                success.set(true);
            }

            @Override
            public void onMyError(Response<BaseModel<Object>> response) {
                error.set(response.getException());
            }
        });
        idle(500);
        assertFalse(success.get());
        // the stand-in answers an unknown path with HTTP 404 and this message in the envelope
        assertEquals("接口不存在: /no/such/route", error.get().getMessage());
    }
}
