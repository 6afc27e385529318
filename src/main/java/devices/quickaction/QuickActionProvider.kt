/*
 * QuickActionProvider is simply a DeviceLister and adds no members of its own.
 */
package devices.quickaction

import app.devices.DeviceLister

interface QuickActionProvider : DeviceLister
