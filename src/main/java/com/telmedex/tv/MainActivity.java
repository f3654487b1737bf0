package com.telmedex.tv;

import android.app.Activity;
import android.os.Bundle;

import com.telmedex.update.SzUpdateListener;
import com.telmedex.update.UpdateManager;
import com.telmedex.update.model.UpdateStatus;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UpdateManager updateManager = new UpdateManager(this);
        updateManager.setSzUpdateListener(new SzUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatusCode) {
                if (updateStatusCode == UpdateStatus.YES) {
                    updateManager.showNoticeDialog();
                }
            }
        });
        updateManager.getServiceCode();
    }
}
