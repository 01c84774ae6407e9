/*
 * Package-private contract for any type that supplies its own list of PointOverlay instances.
 */
package com.example.littleclicker.service;

import java.util.List;

interface PointOverlayGroup {
    List<PointOverlay> overlays();
}
