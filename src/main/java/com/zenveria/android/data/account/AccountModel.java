package com.zenveria.android.data.account;

import io.reactivex.Observable;

/**
 * 账户相关数据的交互
 */

public interface AccountModel {

    /**
     * 是否已登录
     *
     * @return 有会员会话id时为true
     */
    boolean hadLogin();

    /***
     * 获取会员会话id
     *
     * @return 会员会话id
     */
    String getMemberSessionId();

    /***
     * 保存会员会话id
     *
     * @param sessionId H5传来的会员会话id
     */
    void saveMemberSessionId(String sessionId);

    /***
     * 读取保存的会员会话id
     *
     * @return 会员会话id，没有时为空字符串
     */
    Observable<String> loadMemberSessionId();

    /**
     * 清理会员会话id
     */
    void clearSessionId();
}
