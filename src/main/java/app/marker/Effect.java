package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Root effect with no members; the other effects build on it. Mirrors kotlin.contracts.Effect.
 */
@ExperimentalContracts
@DslElement
@SinceKotlin(version = "1.3")
public interface Effect
{}
