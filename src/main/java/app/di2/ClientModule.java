package app.di2;

/**
 * Module for the client object; createClient makes a new instance on every call.
 */
public class ClientModule {

    uc.a createClient() {
        return new uc.a();
    }
}
