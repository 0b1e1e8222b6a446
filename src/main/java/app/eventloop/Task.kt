package app.eventloop

/** A piece of work that an event loop queues and runs. */
abstract class Task<T> : Runnable
