package app.marker;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

/**
 * Root effect with no members; the other effects build on it. Mirrors kotlin.contracts.Effect.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin(version = "1.3")
public interface Effect
{}
