package com.cysarix.utils.base;

/**
 * 网络引擎接口
 */
public interface BaseHttpEngine {
}
