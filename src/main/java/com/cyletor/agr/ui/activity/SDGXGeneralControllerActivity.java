package com.cyletor.agr.ui.activity;

/**
 * SDGX 通用控制器 (extras "sn", "name"): the relay outputs of an SDGX controller, switched like
 * the SDGX fertigation machine's valves; it has no pumps. Shares that screen's layout and binding.
 */
public class SDGXGeneralControllerActivity extends SDGXFertigationControllerActivity {

    @Override
    protected String switchName() {
        return "开关";
    }

    @Override
    protected boolean hasPumps() {
        return false;
    }
}
