package com.ralbero.sdxf.entity;

/**
 * A neighbour in the learning rank (the person just above or below). Nothing reads its details.
 */
public class RankPerson {
}
