package com.zenveria.android.data.app;

/**
 * App相关数据的交互
 */

public interface AppModel {

    /**
     * 清理会话id
     */
    void clearSessionId();

    /***
     * 获取会话id
     *
     * @return 会话id
     */
    String getSessionId();

    /***
     * 保存会话id
     *
     * @param sessionId 根据接口返回来保存
     */
    void setSessionId(String sessionId);
}
