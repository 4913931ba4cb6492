package com.example.fangai.bean.result;

/**
 * Base of the replies whose result is a list.
 */
public class BaseListResult extends BaseResult {
}
