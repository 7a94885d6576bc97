// Stand-in for Tencent MSDK's CardRet; nothing here fills it.
package com.tencent.msdk.api;

public class CardRet {
}
