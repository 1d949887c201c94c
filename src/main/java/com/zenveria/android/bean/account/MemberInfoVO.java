/*
 * Read-only holder of one member session id, exposed through its getter only.
 */
package com.zenveria.android.bean.account;

/**
 * H5传来的用户信息
 */
public class MemberInfoVO {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
