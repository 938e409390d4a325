/*
 * Gives k parameterized with c_2 a named interface of its own.
 */
package gms.result

import annotations.Preserved
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.k

@Preserved
public interface GoogleApiResult : k<c_2>
