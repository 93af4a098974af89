package standin;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Plain stand-in for the farm IoT platform backend the app talks to: one HTTP server on
 * 127.0.0.1 that answers every host of the code by path (the app reaches it as an HTTP proxy, so a
 * request comes as "GET http://any.host/some/path?x=1" or "/some/path"), with the BaseModel
 * envelope {success, code, message, data}; state in memory seeded from seed.json (State); device
 * pushes over the websocket /push/websocket. Use: StandInServer s = StandInServer.start(0);
 * s.port(); s.requests(); s.state(); s.pushes(); s.push(json); s.stop().
 *
 * How to add an endpoint: add one line to the register() method of the *Api class of its area
 * (AccountApi sign-in/companies/staff, HomeApi, PlotApi, PlanApi crops/plans, DeviceApi
 * devices/commands/alarms, HistoryApi curves/records, MoreApi settings/special devices, FarmApi
 * farming/finance/encyclopedia/experts, OtherApi plain files, AmapApi AMap's web service), e.g.
 *     s.on(ApiConstant.ACTION_X, r -> ...);      // needs a valid token, else HTTP 401
 *     s.open(ApiConstant.ACTION_X, r -> ...);    // public
 *     s.on(ApiConstant.ACTION_X, Api.pageOf(s, "collection", "plotId"));   // a generic kind
 * The handler gets the request (Req: r.seg(0) is the first path segment after the route, r.str("k")
 * a JSON body field or parameter, r.user() the logged-in user) and returns the envelope's data:
 * a value, a Map, a List, Api.page(r, items) for a PageListBean; throw new Fail("中文消息") for a
 * business error (HTTP 200, success=false); return Reply.ok(data, "message") for another message,
 * Reply.raw(...) or Reply.json(...) for a non-envelope answer. Api has the generic kinds (list,
 * pageOf, byId, add, update, delete of a seed collection). Data lives in seed.json; handlers read
 * and change it through state() (State.all/get/first/where/add/remove). A route ending in "/"
 * matches its prefix; one without also matches "route/...". Unknown paths get 404 in the envelope;
 * PUT (OSS upload) gets 200 with an ETag; GET of a .png/.jpg path gets a small PNG of its own colour.
 */
public final class StandInServer {

    /** A handler: returns the envelope's data (or a Reply). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: HTTP 200 with success=false and this message. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** An answer other than plain data: another message, or a raw (non-envelope) body. */
    public static final class Reply {
        final Object data;
        final String message;
        final HttpResponseStatus status;
        final String contentType;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(Object data, String message, HttpResponseStatus status, String contentType, byte[] bytes) {
            this.data = data;
            this.message = message;
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply ok(Object data, String message) {
            return new Reply(data, message, HttpResponseStatus.OK, null, null);
        }

        public static Reply raw(HttpResponseStatus status, String contentType, byte[] bytes) {
            return new Reply(null, null, status, contentType, bytes);
        }

        /** A plain JSON body without the envelope. */
        public static Reply json(Object o) {
            return raw(HttpResponseStatus.OK, "application/json;charset=UTF-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final class Route {
        final String key;
        final boolean open;
        final boolean legacy;
        final Handler handler;

        Route(String key, boolean open, boolean legacy, Handler handler) {
            this.key = key;
            this.open = open;
            this.legacy = legacy;
            this.handler = handler;
        }
    }

    private static final AttributeKey<WebSocketServerHandshaker> HANDSHAKER = AttributeKey.valueOf("standin.ws");

    private final State state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private List<Route> byLength = new ArrayList<>();
    private final List<Req> requests = new CopyOnWriteArrayList<>();
    private final List<String> pushes = new CopyOnWriteArrayList<>();
    private final ChannelGroup sockets = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel channel;

    private StandInServer(State state) {
        this.state = state;
        AccountApi.register(this);
        HomeApi.register(this);
        PlotApi.register(this);
        PlanApi.register(this);
        DeviceApi.register(this);
        HistoryApi.register(this);
        MoreApi.register(this);
        FarmApi.register(this);
        OtherApi.register(this);
        AmapApi.register(this);
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port), seeded from seed.json. */
    public static StandInServer start(int port) {
        StandInServer s = new StandInServer(State.load());
        try {
            s.bind(port);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in server on 127.0.0.1:" + s.port());
        s.channel.closeFuture().sync();
    }

    public int port() {
        return ((java.net.InetSocketAddress) channel.localAddress()).getPort();
    }

    public void stop() {
        sockets.close().awaitUninterruptibly();
        channel.close().awaitUninterruptibly();
        boss.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
        workers.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    /** Every request received so far, oldest first. */
    public List<Req> requests() {
        return requests;
    }

    /** Every message pushed over the websocket so far. */
    public List<String> pushes() {
        return pushes;
    }

    /** The in-memory state; lock on it while changing it from outside a handler. */
    public State state() {
        return state;
    }

    /** Number of websockets connected now. */
    public int sockets() {
        return sockets.size();
    }

    /** Sends a text message to every connected websocket. */
    public void push(String json) {
        pushes.add(json);
        sockets.writeAndFlush(new TextWebSocketFrame(json));
    }

    /** Sends a message a little later, as a device reports after it has acted (and after the HTTP answer). */
    public void pushLater(String json) {
        // one thread, so the reports keep their order
        boss.schedule(() -> push(json), 100, TimeUnit.MILLISECONDS);
    }

    /** Registers a route that needs a valid token. */
    public void on(String path, Handler h) {
        add(new Route(key(path), false, false, h));
    }

    /** Registers a public route. */
    public void open(String path, Handler h) {
        add(new Route(key(path), true, false, h));
    }

    /** Registers a route of the older API, whose callers read "result"/"content" and errMsg. */
    public void legacy(String path, Handler h) {
        add(new Route(key(path), false, true, h));
    }

    private void add(Route r) {
        routes.put(r.key, r);
        byLength = new ArrayList<>(routes.values());
        Collections.sort(byLength, new Comparator<Route>() {
            @Override
            public int compare(Route a, Route b) {
                return b.key.length() - a.key.length();
            }
        });
    }

    private static String key(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/", "");
    }

    /** The route for a path (without its leading "/"), setting r.rest; null when none. */
    private Route find(String p, Req r) {
        Route exact = routes.get(p);
        if (exact == null && !p.endsWith("/")) {
            exact = routes.get(p + "/");
        }
        if (exact != null) {
            r.rest = "";
            return exact;
        }
        for (Route route : byLength) {
            if (route.key.isEmpty()) {
                continue;
            }
            if (route.key.endsWith("/") && p.startsWith(route.key)) {
                r.rest = p.substring(route.key.length());
                return route;
            }
            if (p.startsWith(route.key + "/")) {
                r.rest = p.substring(route.key.length() + 1);
                return route;
            }
        }
        return null;
    }

    private void bind(int port) throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        ServerBootstrap b = new ServerBootstrap()
                .group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(64 << 20), new RequestHandler());
                    }
                });
        channel = b.bind("127.0.0.1", port).sync().channel();
    }

    /** Parses a request, records it and answers it (or upgrades it to a websocket). */
    private final class RequestHandler extends SimpleChannelInboundHandler<Object> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof FullHttpRequest) {
                http(ctx, (FullHttpRequest) msg);
            } else if (msg instanceof WebSocketFrame) {
                frame(ctx, (WebSocketFrame) msg);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }

        private void frame(ChannelHandlerContext ctx, WebSocketFrame frame) {
            if (frame instanceof CloseWebSocketFrame) {
                ctx.channel().attr(HANDSHAKER).get().close(ctx.channel(), (CloseWebSocketFrame) frame.retain());
            } else if (frame instanceof PingWebSocketFrame) {
                ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            }
        }

        private void http(ChannelHandlerContext ctx, FullHttpRequest req) {
            String uri = req.uri();
            int scheme = uri.indexOf("://");
            if (scheme > 0 && scheme < 8) {
                int slash = uri.indexOf('/', scheme + 3);
                int query = uri.indexOf('?', scheme + 3);
                if (slash < 0 || (query >= 0 && query < slash)) {
                    uri = "/" + (query < 0 ? "" : uri.substring(query));
                } else {
                    uri = uri.substring(slash);
                }
            }
            QueryStringDecoder qd = new QueryStringDecoder(uri);
            String path = ("/" + qd.path()).replaceAll("/+", "/");
            Map<String, String> params = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : qd.parameters().entrySet()) {
                params.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : req.headers()) {
                headers.put(e.getKey().toLowerCase(), e.getValue());
            }
            String type = headers.containsKey("content-type") ? headers.get("content-type").toLowerCase() : "";
            List<String> files = new ArrayList<>();
            String text = "";
            Object body = null;
            if (type.contains("multipart/form-data")) {
                HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
                try {
                    for (InterfaceHttpData d : decoder.getBodyHttpDatas()) {
                        if (d instanceof FileUpload) {
                            files.add(((FileUpload) d).getFilename());
                        } else if (d instanceof Attribute) {
                            params.put(d.getName(), ((Attribute) d).getValue());
                        }
                    }
                } catch (Exception e) {
                    files.add("?");
                } finally {
                    decoder.destroy();
                }
            } else if (!"PUT".equals(req.method().name())) {
                text = req.content().toString(StandardCharsets.UTF_8);
                if (type.contains("x-www-form-urlencoded")) {
                    for (Map.Entry<String, List<String>> e : new QueryStringDecoder("?" + text).parameters().entrySet()) {
                        params.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
                    }
                } else if (text.trim().startsWith("{") || text.trim().startsWith("[")) {
                    try {
                        body = Json.parse(text);
                    } catch (RuntimeException e) {
                        body = null;
                    }
                }
            }
            Req r = new Req(req.method().name(), path, params, body, text, headers, files);
            requests.add(r);

            if ("/push/websocket".equals(path) && "websocket".equalsIgnoreCase(req.headers().get(HttpHeaderNames.UPGRADE))) {
                WebSocketServerHandshaker hs = new WebSocketServerHandshakerFactory(
                        "ws://" + req.headers().get(HttpHeaderNames.HOST, "127.0.0.1") + path, null, true).newHandshaker(req);
                if (hs == null) {
                    WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
                    return;
                }
                ctx.channel().attr(HANDSHAKER).set(hs);
                final Channel ch = ctx.channel();
                hs.handshake(ch, req).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture f) {
                        if (f.isSuccess()) {
                            sockets.add(ch);
                        }
                    }
                });
                return;
            }

            FullHttpResponse resp = answer(r);
            boolean keep = HttpUtil.isKeepAlive(req);
            HttpUtil.setContentLength(resp, resp.content().readableBytes());
            if (keep) {
                resp.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            }
            ChannelFuture f = ctx.writeAndFlush(resp);
            if (!keep) {
                f.addListener(ChannelFutureListener.CLOSE);
            }
        }
    }

    /** Answers one request: OSS upload, image, a route, or 404. */
    private FullHttpResponse answer(Req r) {
        String p = r.path.substring(1);
        if ("PUT".equals(r.method)) {
            // The OSS SDK PUTs the object to the bucket host: accepted as is.
            return respond(Reply.raw(HttpResponseStatus.OK, "text/plain", new byte[0])
                    .header("ETag", "\"" + Integer.toHexString(p.hashCode()).toUpperCase() + "\"")
                    .header("x-oss-request-id", "standin-" + requests.size()));
        }
        if ("GET".equals(r.method) && p.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            return respond(Reply.raw(HttpResponseStatus.OK, "image/png", OtherApi.png(p)));
        }
        Route route = find(p, r);
        if (route == null) {
            return envelope(HttpResponseStatus.NOT_FOUND, false, "404", "接口不存在: " + r.path, null, false);
        }
        try {
            synchronized (state) {
                String auth = r.headers.get("authorization");
                if (auth != null) {
                    String token = auth.replaceFirst("(?i)^bearer\\s+", "").trim();
                    Object uid = state.tokens.get(token);
                    r.user = uid == null ? null : state.get("users", uid);
                }
                if (!route.open && r.user == null) {
                    return envelope(HttpResponseStatus.UNAUTHORIZED, false, "401", "用户token超时", null, route.legacy);
                }
                Object out = route.handler.handle(r);
                if (out instanceof Reply) {
                    Reply reply = (Reply) out;
                    if (reply.bytes != null) {
                        return respond(reply);
                    }
                    return envelope(HttpResponseStatus.OK, true, "200", reply.message, reply.data, route.legacy);
                }
                return envelope(HttpResponseStatus.OK, true, "200", "操作成功", out, route.legacy);
            }
        } catch (Fail e) {
            return envelope(HttpResponseStatus.OK, false, "500", e.getMessage(), null, route.legacy);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(HttpResponseStatus.INTERNAL_SERVER_ERROR, false, "500", "服务器错误: " + e, null, route.legacy);
        }
    }

    private static FullHttpResponse envelope(HttpResponseStatus status, boolean ok, String code, String message, Object data, boolean legacy) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", ok);
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        if (legacy) {
            m.put("result", data);
            m.put("content", data);
        }
        m.put("errMsg", ok ? "success" : message);
        m.put("timestamp", String.valueOf(System.currentTimeMillis()));
        Reply r = Reply.json(m);
        return respond(Reply.raw(status, r.contentType, r.bytes));
    }

    private static FullHttpResponse respond(Reply r) {
        ByteBuf buf = Unpooled.wrappedBuffer(r.bytes);
        FullHttpResponse resp = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, r.status, buf);
        resp.headers().set(HttpHeaderNames.CONTENT_TYPE, r.contentType);
        for (Map.Entry<String, String> e : r.headers.entrySet()) {
            resp.headers().set(e.getKey(), e.getValue());
        }
        return resp;
    }
}
