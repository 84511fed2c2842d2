package app.marker;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

/**
 * Opt-in effect with no members; it extends Effect. Mirrors kotlin.contracts.ConditionalEffect.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin(version = "1.3")
public interface ConditionalEffect extends Effect
{}
