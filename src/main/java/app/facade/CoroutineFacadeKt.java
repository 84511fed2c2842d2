/*
 * Empty final class that exposes CoroutineFacadeBase's members under this name, tagged with Kotlin
 * metadata.
 */
package app.facade;

import kotlin.Metadata;

@Metadata(bv = {}, d1 = {"kotlin/coroutines/intrinsics/IntrinsicsKt__IntrinsicsJvmKt", "gh/b"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class CoroutineFacadeKt extends CoroutineFacadeBase {
}
