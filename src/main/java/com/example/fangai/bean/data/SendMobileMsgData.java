package com.example.fangai.bean.data;

/*
 * 发送短信验证码
 */
public class SendMobileMsgData
{
}
