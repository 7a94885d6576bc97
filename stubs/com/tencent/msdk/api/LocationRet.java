// Stand-in for Tencent MSDK's LocationRet; nothing here fills it.
package com.tencent.msdk.api;

public class LocationRet {
}
