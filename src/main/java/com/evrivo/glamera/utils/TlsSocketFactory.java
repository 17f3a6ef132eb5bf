/*
 * Builds one SSLSocketFactory from the platform's default trust store and wraps it, so every
 * socket it creates comes back with exactly TLS 1.1 and 1.2 enabled. Construction finds the X509
 * trust manager, initialises a TLS SSLContext with it and keeps that context's factory as the
 * delegate. Every createSocket overload and both cipher-suite queries pass straight to that
 * delegate. getTrustManager exposes the same trust manager for code that needs it alongside the
 * factory.
 */
package com.evrivo.glamera.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Opens sockets with TLS 1.1 and 1.2 turned on (older Android releases leave them off), checked
 * against the system's trusted certificates.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * This list replaces the socket's enabled list outright, so protocols not named here are off
     * for sockets from this factory. Each name must be supported by the platform, or
     * setEnabledProtocols throws IllegalArgumentException.
     */
    private static final String[] PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    private final SSLSocketFactory delegate;

    private final X509TrustManager trustManager;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The KeyStore cast selects the init overload that takes a key store; null there means the
        // system's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // If more than one X509TrustManager is returned, the last one wins.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
            }
        }
        trustManager = found;
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are passed, so no client certificate is offered; the null random source
        // leaves the default in place.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are not narrowed: both queries answer exactly as the delegate does.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls(Socket socket) {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }
}
