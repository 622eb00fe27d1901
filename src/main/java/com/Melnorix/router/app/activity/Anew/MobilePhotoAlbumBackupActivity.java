/*
 * Activity that adds only an empty initView to its base class.
 */
package com.Melnorix.router.app.activity.Anew;

import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class MobilePhotoAlbumBackupActivity extends BaseActivity{
    @Override
    protected void initView() {

    }
}
