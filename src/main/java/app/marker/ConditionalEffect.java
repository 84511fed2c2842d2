package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Opt-in effect with no members; it extends Effect. Mirrors kotlin.contracts.ConditionalEffect.
 */
@ExperimentalContracts
@DslElement
@SinceKotlin(version = "1.3")
public interface ConditionalEffect extends Effect
{}
