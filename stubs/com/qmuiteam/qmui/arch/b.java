// Stand-in for QMUI arch's activity base, com.qmuiteam.qmui.arch.b (not served here).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class b extends AppCompatActivity {
}
