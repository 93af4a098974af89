package com.cyletor.agr.service;

import com.cyletor.agr.netty.service.NettyService;

/**
 * The device push service MainActivity runs while it lives: the same websocket as NettyService,
 * under the name MainActivity checks before starting it again.
 */
public class ReceptionNettyService extends NettyService {
}
