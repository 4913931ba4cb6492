/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.example.fangai.bean.event;

public class LogoutEvent {
}
