// Stand-in for Tencent MSDK's RelationRet; nothing here fills it.
package com.tencent.msdk.remote.api;

public class RelationRet {
}
