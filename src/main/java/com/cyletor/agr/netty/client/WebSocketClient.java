/*
 * Keeps one websocket connection over Netty. The constructor fixes TLS and the port from the URL.
 * start() makes a one-thread event loop and blocks on connect(), which builds the pipeline:
 * optional TLS, then the HTTP codec, the handshake and the text handler. The channel field and the
 * stopped flag are shared between the caller's thread and the event loop. The close listener that
 * connect() registers reads stopped to decide whether to schedule reconnect(), which calls
 * connect() again on the same group.
 */
package com.cyletor.agr.netty.client;

import com.socks.library.KLog;
import com.cyletor.agr.netty.client.reader.CloseReader;
import com.cyletor.agr.netty.client.reader.TextReader;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLParameters;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;

/**
 * Websocket client on Netty for ws:// and wss:// URLs: start() connects and handshakes, each text
 * frame goes to the TextReader, each close to the CloseReader; with reconnect set, a close that
 * stop() did not ask for is followed by a new connection after RECONNECT_SECONDS.
 * When the JVM properties http.proxyHost/http.proxyPort are set, the socket goes to that host and
 * port instead, while the handshake keeps the URL's path and Host header.
 */
public class WebSocketClient {

    /**
     * Fixed delay between a close and the next connect attempt; there is no backoff, so a server
     * that keeps refusing is retried every 5 seconds for as long as stop() is not called.
     */
    private static final int RECONNECT_SECONDS = 5;

    private final URI uri;
    private final TextReader textReader;
    private final CloseReader closeReader;
    private final boolean reconnect;
    private final boolean ssl;
    private final int port;

    private EventLoopGroup group;
    /**
     * Volatile because stop() runs on the caller's thread while connect() and the close listener
     * run on the event loop, and each must see the other's latest write.
     */
    private volatile Channel channel;
    private volatile boolean stopped;

    public WebSocketClient(String url, TextReader textReader, CloseReader closeReader, boolean reconnect) {
        this.uri = URI.create(url);
        this.textReader = textReader;
        this.closeReader = closeReader;
        this.reconnect = reconnect;
        this.ssl = "wss".equalsIgnoreCase(uri.getScheme());
        this.port = uri.getPort() != -1 ? uri.getPort() : (ssl ? 443 : 80);
    }

    /**
     * Connects (blocking until the socket is open; the handshake follows on the event loop).
     */
    public void start() throws Exception {
        // Reset first so that a client stopped earlier reconnects again after this start.
        stopped = false;
        group = new NioEventLoopGroup(1);
        // sync() waits for the TCP connect only and rethrows its failure; the handshake result is
        // not awaited here.
        connect().sync();
    }

    /**
     * Closes the connection and shuts the event loop down; no reconnect follows.
     */
    public void stop() {
        // Set before closing so that the close listener sees it and schedules no reconnect.
        stopped = true;
        if (channel != null) {
            channel.close();
        }
        if (group != null) {
            // No quiet period and at most one second before the event loop is forced down.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        }
    }

    private ChannelFuture connect() throws Exception {
        // Built anew on every connect and reconnect; it uses the default trust store because no
        // trust manager is given.
        final SslContext sslContext = ssl ? SslContextBuilder.forClient().build() : null;
        String host = uri.getHost();
        int target = port;
        // With a proxy host set, only the socket target changes; the URI passed to the handshaker
        // keeps the real host and path.
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null && proxyHost.length() > 0) {
            host = proxyHost;
            // A non-numeric http.proxyPort throws NumberFormatException out of connect(), and so
            // out of start(), or into reconnect()'s log.
            target = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
        }
        Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ChannelPipeline pipeline = ch.pipeline();
                        if (sslContext != null) {
                            // Peer host and port come from the URI even when the socket goes to a
                            // proxy, so the certificate is checked against the real server name.
                            SslHandler sslHandler = sslContext.newHandler(ch.alloc(), uri.getHost(), port);
                            SSLParameters params = sslHandler.engine().getSSLParameters();
                            // Turns on hostname verification in the TLS engine, so a certificate
                            // that does not match the URI host fails the handshake.
                            params.setEndpointIdentificationAlgorithm("HTTPS");
                            sslHandler.engine().setSSLParameters(params);
                            pipeline.addLast(sslHandler);
                        }
                        // The protocol handler does the handshake on connect and answers pings.
                        pipeline.addLast(new HttpClientCodec(), new HttpObjectAggregator(65536),
                                new WebSocketClientProtocolHandler(WebSocketClientHandshakerFactory.newHandshaker(
                                        uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders())),
                                new TextHandler());
                    }
                });
        // Not awaited here; start() waits on the returned future, while reconnect() ignores it and
        // relies on the close listener.
        ChannelFuture future = bootstrap.connect(host, target);
        // Stored before the connect finishes, so stop() can close a connection that is still
        // pending.
        channel = future.channel();
        channel.closeFuture().addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture f) {
                // Runs on every close, whether stop(), a server close or an error closed the
                // channel.
                closeReader.onClose();
                if (reconnect && !stopped) {
                    // Scheduled on the channel's own event loop, so the new attempt uses the same
                    // one-thread group.
                    f.channel().eventLoop().schedule(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, RECONNECT_SECONDS, TimeUnit.SECONDS);
                }
            }
        });
        return future;
    }

    private void reconnect() {
        // Covers a stop() that happened during the delay after the listener checked the flag.
        if (stopped) {
            return;
        }
        try {
            connect();
        } catch (Exception e) {
            // When connect() throws, no channel and no close listener exist, so no further
            // reconnect is scheduled after this one.
            KLog.e("WebSocketClient reconnect " + e);
        }
    }

    private class TextHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            // The frame is released by SimpleChannelInboundHandler after this call, so only the
            // extracted String is passed on.
            textReader.handler(frame.text(), ctx.channel());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            KLog.e("WebSocketClient " + cause);
            // Closing fires the close listener, which reports onClose and, with reconnect set,
            // schedules a new attempt.
            ctx.close();
        }
    }
}
