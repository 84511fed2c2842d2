package app.facade;

/** Base of the multifile facade CoroutineFacadeKt; it declares no members. */
public class CoroutineFacadeBase
{}
