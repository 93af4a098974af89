/*
 * Declares one method per displayable reading, each returning a BaseKeyValueBean. The names match
 * the calls DeviceTypeValueFactory makes on setValue to build its entries.
 */
package com.cyletor.agr.ui.config.factory;

import com.cyletor.agr.model.BaseKeyValueBean;

public interface SensorValue {

    BaseKeyValueBean At();

    BaseKeyValueBean Ah();

    BaseKeyValueBean Lx();

    BaseKeyValueBean Co();

    BaseKeyValueBean Co2();

    BaseKeyValueBean St();

    BaseKeyValueBean Sh();

    /**
     * The numbered St and Sh pairs are used by the XPH soil layout, which adds pairs 2 to 4
     * unconditionally.
     */
    BaseKeyValueBean St2();

    BaseKeyValueBean Sh2();

    BaseKeyValueBean St3();

    BaseKeyValueBean Sh3();

    BaseKeyValueBean St4();

    BaseKeyValueBean Sh4();

    BaseKeyValueBean Ph();

    BaseKeyValueBean Ec();

    //烟感传感器
    BaseKeyValueBean Smoke();

    //Signal
    BaseKeyValueBean Signal();

    //Csq
    BaseKeyValueBean Csq();

    /**
     * Bat, Power and Power2 are distinct. The factory uses Bat for air temperature and humidity
     * devices, Power for three-in-one and Power2 for two-in-one.
     */
    BaseKeyValueBean Bat();

    BaseKeyValueBean St5();

    BaseKeyValueBean Sh5();

    //果树直径
    BaseKeyValueBean Fd();

    //树干汁液瞬时流速
    BaseKeyValueBean Tsf();

    //树干汁液短期变化
    BaseKeyValueBean Hsf();

    //树干直径短期变化
    BaseKeyValueBean Stalk();

    //树干汁液累积流量
    BaseKeyValueBean Sflow();

    BaseKeyValueBean Fluidl();

    BaseKeyValueBean Wt();

    /**
     * The factory treats a WPh entry whose value is "- -" as absent and uses Ph instead.
     */
    BaseKeyValueBean WPh();

    BaseKeyValueBean Salt();

    BaseKeyValueBean Ap();

    BaseKeyValueBean Wd();

    BaseKeyValueBean Ws();

    BaseKeyValueBean Rf();

    BaseKeyValueBean Trf();

    BaseKeyValueBean Sn();

    BaseKeyValueBean Sp();

    BaseKeyValueBean Sk();

    BaseKeyValueBean Par();

    BaseKeyValueBean Ssa();

    BaseKeyValueBean Ch4();

    BaseKeyValueBean Coo();

    BaseKeyValueBean WEc();

    BaseKeyValueBean Power();

    BaseKeyValueBean Power2();
}
