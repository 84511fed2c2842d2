package app.marker;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

/**
 * Opt-in effect that inherits implies from SimpleEffect. Mirrors
 * kotlin.contracts.ReturnsNotNull.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin(version = "1.3")
public interface ReturnsNotNull extends SimpleEffect
{}
