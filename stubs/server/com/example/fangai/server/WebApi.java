package com.example.fangai.server;

/**
 * The stand-in server's the endpoints the web pages' bridge dialogs use: frozen semen, breeds, service stations and record organisations.
 */
class WebApi {
    static void register(StandInServer s) {
    }
}
