package com.brivevex.app.ui.feature.screen_evoucher.object;

import ef.a_2;
import ef.c_2;

public class TotalVoucher {
    @a_2
    @c_2("total")
    public int total;

    @a_2
    @c_2("exciting_gifts")
    public String exciting_gifts;

    @a_2
    @c_2("grab_now")
    public String grab_now;

    /**
     * Leaves exciting_gifts and grab_now null. Use the three-argument form when those texts are
     * needed.
     */
    public TotalVoucher(int total) {
        this.total = total;
    }

    public TotalVoucher(int total, String exciting_gifts, String grab_now) {
        this.total = total;
        this.exciting_gifts = exciting_gifts;
        this.grab_now = grab_now;
    }
}
