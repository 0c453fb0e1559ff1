package com.ipaynow.plugin.manager.route.dto;

/** Stand-in for the Ipaynow SDK's pay result (see IpaynowPlugin). */
public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
