// Stand-in for SmartRefreshLayout api.RefreshLayout under its obfuscated name a.j.
package com.scwang.smartrefresh.layout.a;

public interface j {
}
