/*
 * Checks WebSocketClient end to end against a Netty server bound to a free loopback port before
 * each test. The server records the request URI and Host header of each completed handshake in
 * handshakes and immediately pushes PUSH; the client's TextReader queues each message into
 * received, and its CloseReader counts down closed. The test reads the queues and the latch with
 * timeouts, so a missing message fails rather than hangs. After each test the client and server
 * are stopped and the proxy properties saved at setup are put back.
 */
package com.cyletor.agr.netty.client;

import com.cyletor.agr.netty.client.reader.CloseReader;
import com.cyletor.agr.netty.client.reader.TextReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WebSocketClient against a local Netty websocket server that pushes one text message right after
 * the handshake, reached directly (the job tests reach the stand-in through the proxy setting).
 */
public class WebSocketClientTest {

    /**
     * Compared verbatim with what the client's TextReader receives.
     */
    private static final String PUSH = "{\"cmd\":6,\"sn\":\"A001\"}";

    private EventLoopGroup serverGroup;
    private int port;
    // "uri host" of each handshake the server saw
    private final BlockingQueue<String> handshakes = new ArrayBlockingQueue<>(10);
    /**
     * Capacity 10; add throws IllegalStateException once a queue is full, which a single push
     * never reaches.
     */
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
    /**
     * Counted down once from onClose; the test waits on it after stopping the client.
     */
    private final CountDownLatch closed = new CountDownLatch(1);
    private WebSocketClient client;
    private String savedHost;
    private String savedPort;

    @Before
    public void startServer() throws Exception {
        // Saved because the test clears http.proxyHost, and stopAll must put the previous values
        // back for later tests.
        savedHost = System.getProperty("http.proxyHost");
        savedPort = System.getProperty("http.proxyPort");
        serverGroup = new NioEventLoopGroup(1);
        Channel server = new ServerBootstrap().group(serverGroup).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // The codec and aggregator assemble the upgrade request into one full HTTP
                        // message for the protocol handler; its last argument, checkStartsWith
                        // true, lets a URI that begins with /push/websocket but carries a query
                        // string still be upgraded.
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
                                new WebSocketServerProtocolHandler("/push/websocket", null, false, 65536, false, true),
                                new ChannelInboundHandlerAdapter() {
                                    @Override
                                    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
                                        // HandshakeComplete arrives only after the upgrade
                                        // succeeded, so the push goes out on an open websocket.
                                        if (evt instanceof WebSocketServerProtocolHandler.HandshakeComplete) {
                                            WebSocketServerProtocolHandler.HandshakeComplete done =
                                                    (WebSocketServerProtocolHandler.HandshakeComplete) evt;
                                            handshakes.add(done.requestUri() + " "
                                                    + done.requestHeaders().get(HttpHeaderNames.HOST));
                                            ctx.writeAndFlush(new TextWebSocketFrame(PUSH));
                                        }
                                    }
                                });
                    }
                }).bind("127.0.0.1", 0).sync().channel();
        // Binding port 0 let the system choose a free port; the bound port is read back for the
        // client URL and the expected Host header.
        port = ((InetSocketAddress) server.localAddress()).getPort();
    }

    @After
    public void stopAll() {
        // client stays null when a test fails before creating one.
        if (client != null) {
            client.stop();
        }
        // No quiet period and at most one second of waiting keep teardown short.
        serverGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        restore("http.proxyHost", savedHost);
        restore("http.proxyPort", savedPort);
    }

    /**
     * System.setProperty rejects a null value, so a property that was unset before is cleared
     * instead.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private WebSocketClient newClient(String url) {
        return new WebSocketClient(url, new TextReader() {
            @Override
            public void handler(String msg, Channel channel) {
                received.add(msg);
            }
        }, new CloseReader() {
            @Override
            public void onClose() {
                closed.countDown();
            }
        }, false);
    }

    @Test
    public void receivesPushedTextAndReportsClose() throws Exception {
        // Cleared so the connection goes straight to the local server rather than through a proxy.
        System.clearProperty("http.proxyHost");
        client = newClient("ws://127.0.0.1:" + port + "/push/websocket?username=u1&password=7");
        client.start();

        assertEquals(PUSH, received.poll(10, TimeUnit.SECONDS));
        assertEquals("/push/websocket?username=u1&password=7 127.0.0.1:" + port,
                handshakes.poll(1, TimeUnit.SECONDS));

        // Stopping the client must lead to onClose within five seconds.
        client.stop();
        assertTrue("onClose not called", closed.await(5, TimeUnit.SECONDS));
    }
}
