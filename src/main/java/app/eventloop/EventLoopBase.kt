package app.eventloop

/** The base of an event loop: TaskLoop keeps the queue and the ref counts. */
abstract class EventLoopBase
