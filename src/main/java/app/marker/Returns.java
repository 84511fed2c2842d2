package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Opt-in effect that inherits implies from SimpleEffect. Mirrors kotlin.contracts.Returns.
 */
@ExperimentalContracts
@DslElement
@SinceKotlin(version = "1.3")
public interface Returns extends SimpleEffect
{}
