// Stand-in for the Umeng push service's message handler (com.umeng.message in com.umeng.umsdk:push,
// an outside service that can't be reached here; see PushAgent): no message arrives to handle.
package com.umeng.message;

public class UmengMessageHandler {
}
