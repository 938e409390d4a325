/*
 * Wraps a single Section value as an event object, with no behaviour of its own.
 */
package model

import app.core.Section

class MenuSelectEvent(val screen: Section)
