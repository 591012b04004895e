package com.qihoopay.insdk.activity;

import android.app.Activity;

/** Stand-in for the 360 game SDK's screen (sign-in and billing): a plain Activity. */
public class ContainerActivity extends Activity
{
}
