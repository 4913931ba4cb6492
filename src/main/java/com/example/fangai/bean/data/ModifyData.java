/*
 * Declares an empty type with no fields or methods.
 */
package com.example.fangai.bean.data;

public class ModifyData {
}
