// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the handler of
// Umeng push messages; Umeng's own UmengMessageHandler shows them.
package com.jess.arms.base;

import com.umeng.message.UmengMessageHandler;

public class UmMessageHandler extends UmengMessageHandler {
}
