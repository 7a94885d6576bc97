package com.tencent.tmgp.zzxzzjjz.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

/**
 * 微信回调入口，处理逻辑由 MSDK 基类实现
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
