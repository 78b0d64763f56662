/*
 * Base of the Fragmentation activities that host list fragments and build their own presenter.
 */
package com.ralbero.sdxf.base;

import me.yokeyword.fragmentation.SupportActivity;

public class MySupportActivity extends SupportActivity {
}
