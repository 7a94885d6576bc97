// Stand-in for Tencent MSDK's ShareRet; nothing here fills it.
package com.tencent.msdk.api;

public class ShareRet {
}
