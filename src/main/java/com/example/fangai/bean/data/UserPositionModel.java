package com.example.fangai.bean.data;

/**
 * Body of NetApi.positionRecordSave, which nothing calls yet: no member is read.
 */
public class UserPositionModel {
}
