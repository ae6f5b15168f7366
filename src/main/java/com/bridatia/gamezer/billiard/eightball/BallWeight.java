/*
 * Ranks candidate balls for shot selection by how easy each one looks to pocket. Every method
 * tries all six holes, and the Edge variants also try each of four cushion lines for a one-bank
 * route. A route loses points for balls lying near its paths and gains points for a small turning
 * angle and a short ball-to-hole distance, and only the best route is kept. The static list ballAl
 * must be filled before any call: its entry 0 is the striking ball whose position starts the shot,
 * and the rest are possible blockers. Each call overwrites the shared fields weight and goalhole,
 * so read them straight after the call they belong to.
 */
package com.bridatia.gamezer.billiard.eightball;

import java.util.ArrayList;

public class BallWeight {

	/**
	 * Shared by every instance. Index 0 is never tested as a blocker (every blocker loop starts at
	 * 1), but its position is read as the striking ball's start. Entries with isRemoveFlag set are
	 * ignored as blockers.
	 */
	public static ArrayList<BallForControl> ballAl;
	/**
	 * Holds the last computed score. A rejection in calculateWeightForEdge1 or
	 * calculateWeightForSBai1 leaves it unchanged, while the other methods set it to -100 on
	 * rejection.
	 */
	float weight = 0f;
	/**
	 * Index 0 to 5 of the best hole from the last scored call. No method resets it at the start of
	 * a call, so after a rejection, or when no route beats -99, it still holds an older value.
	 */
	int goalhole = 0;
	/**
	 * Type 0 excludes ball 8. Type 1 keeps only numbers below 8 and type 2 only numbers above 8.
	 * Both of those allow ball 8 once mv.aiIntoBall holds at least 7 entries. Any other type
	 * applies no filter. Rejected balls return -100, and scored balls never return less than -99,
	 * so a rejected ball always ranks lowest.
	 */
	public float calculateWeight(BallForControl bfc, int type, MyAISurfaceView mv) {
		if (type == 0 && bfc.ballNum == 8) {
			weight = -100;
			return weight;
		}
		if (type == 1) {
			if (bfc.ballNum > 8) {
				weight = -100;
				return weight;
			} else if (bfc.ballNum == 8 && mv.aiIntoBall.size() < 7) {
				weight = -100;
				return weight;
			}
		}
		if (type == 2) {
			if (bfc.ballNum < 8) {
				weight = -100;
				return weight;
			} else if (bfc.ballNum == 8 && mv.aiIntoBall.size() < 7) {
				weight = -100;
				return weight;
			}
		}
		// The size is read once, so ballAl must not change length during the call.
		int size = ballAl.size();
		// The -99 floor is beaten only with a strict greater-than, so on a tie the lower hole
		// index wins.
		float ballw = -99f;
		for (int i = 0; i < 6; i++) {
			float ballw_temp = 0f;
			// angleH is passed to toRadians below, so calcuAngle returns degrees here.
			float angleH = Constant.calcuAngle(bfc.xOffset
					- Constant.holePoint[i][0], bfc.yOffset
					- Constant.holePoint[i][1], 0, 0);
			// x, y lie 2*BALL_R from the ball along angleH, which is the centre-to-centre distance
			// of two touching balls. It is the spot the striking ball's path is tested against.
			float x = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			float y = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			// Starting at 1 skips the striking ball, and the scored ball itself is excluded so it
			// cannot block its own route.
			for (int j = 1; j < size; j++) {
				if (!ballAl.get(j).isRemoveFlag && ballAl.get(j) != bfc) {
					// A blocker whose centre is within 2*BALL_R of the hole-to-ball segment would
					// touch the moving ball, and each such blocker costs 1.
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2,
							Constant.holePoint[i][0], Constant.holePoint[i][1],
							bfc.xOffset, bfc.yOffset)) {
						ballw_temp -= 1;
					}
					// A blocker on the striking ball's path to the contact spot costs 5, five
					// times a blocker on the pocketing path.
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2,
							ballAl.get(0).xOffset, ballAl.get(0).yOffset, x, y)) {
						ballw_temp -= 5;
					}
				}
			}
			// anglec points from the ball to the contact spot and anglec2 from the ball to the
			// striking ball. Their difference measures how sharply the shot must turn.
			float anglec = Constant.calcuAngle(x - bfc.xOffset, y - bfc.yOffset,
					0, 0);
			float anglec2 = Constant.calcuAngle(ballAl.get(0).xOffset
					- bfc.xOffset, ballAl.get(0).yOffset - bfc.yOffset, 0, 0);
			// Negative results are shifted into 0..360 so both angles share one range before they
			// are compared.
			if (anglec < 0) {
				anglec += 360;
			}
			if (anglec2 < 0) {
				anglec2 += 360;
			}
			// The shift keeps the difference at or below 180. For example, with anglec 10 and
			// anglec2 350 the difference is 340, so anglec2 becomes -10 and the difference becomes
			// 20.
			if (Math.abs(anglec - anglec2) > 180) {
				anglec2 += (anglec2 < anglec) ? 360 : -360;
			}
			// A difference over 90 costs a flat 2. Otherwise the bonus falls linearly from 1 at 0
			// degrees to 0.5 at 45 and 0 at 90.
			if (Math.abs(anglec - anglec2) > 90) {
				ballw_temp -= 2f;
			} else {
				ballw_temp += 1 - Math.abs(anglec - anglec2) / 90;
			}
			// This is the squared distance to the hole, with no square root taken, so the penalty
			// below grows quadratically.
			float d = (bfc.xOffset - Constant.holePoint[i][0])
					* (bfc.xOffset - Constant.holePoint[i][0])
					+ (bfc.yOffset - Constant.holePoint[i][1])
					* (bfc.yOffset - Constant.holePoint[i][1]);
			// At d = 0 this adds 1, at d = 305 it adds 0, and beyond 305 it goes negative. For
			// holes 1 and 4 it is halved, so d = 61 gives 0.8 normally and 0.4 for those holes.
			if (i == 1 || i == 4) {
				ballw_temp += (1 - d / 305) / 2;
			} else {
				ballw_temp += 1 - d / 305;
			}
			// For hole 1, the ball-to-hole segment must cross the opening between edgePoint[3] and
			// edgePoint[2], narrowed by BALL_R at each end. If it does not, the route costs 1.
			if (i == 1) {
				if (!Constant.isIntersect(Constant.edgePoint[3][0]
						- Constant.BALL_R, Constant.edgePoint[3][1],
						Constant.edgePoint[2][0] + Constant.BALL_R, Constant.edgePoint[2][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[1][0],
						Constant.holePoint[1][1])) {
					ballw_temp -= 1;
				}
			}
			// This is the same opening test for hole 4, using edgePoint[8] and edgePoint[9].
			if (i == 4) {
				if (!Constant.isIntersect(Constant.edgePoint[8][0]
						+ Constant.BALL_R, Constant.edgePoint[8][1],
						Constant.edgePoint[9][0] - Constant.BALL_R, Constant.edgePoint[9][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[4][0],
						Constant.holePoint[4][1])) {
					ballw_temp -= 1;
				}
			}
			// Only the single best hole is kept, and its index is stored in goalhole.
			if (ballw_temp > ballw) {
				goalhole = i;
				ballw = ballw_temp;
			}
		}
		weight = ballw;
		return weight;
	}

	// 计算球指向洞中心的加权，小白球要击打的球
	// x ,y部分计算小白球运动方向上的一点，该参数在自动击球时用于快速判断不可行情况
	public float[] calculateWeightForSBai(BallForControl bfc, int type, MyAISurfaceView mv) {
		if (type == 0 && bfc.ballNum == 8) {
			weight = -100;
			return new float[] { weight, 0, 0 };
		}
		if (type == 1) {
			if (bfc.ballNum > 8) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			} else if (bfc.ballNum == 8 && mv.aiIntoBall.size() < 7) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			}
		} else if (type == 2) {
			if (bfc.ballNum < 8) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			} else if (bfc.ballNum == 8 && mv.aiIntoBall.size() < 7) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			}
		}
		int size = ballAl.size();
		float ballw = -99f;
		// tx and ty stay 0 if no hole beats -99.
		float tx = 0;
		float ty = 0;
		for (int i = 0; i < 6; i++) {
			float ballw_temp = 0f;
			float angleH = Constant.calcuAngle(bfc.xOffset
					- Constant.holePoint[i][0], bfc.yOffset
					- Constant.holePoint[i][1], 0, 0);
			float x = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			float y = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			// x1, y1 lie 5*BALL_R out on the same line, so the segment from x, y to x1, y1 is
			// 3*BALL_R long.
			float x1 = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 5;
			float y1 = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 5;
			for (int j = 1; j < size; j++) {
				if (!ballAl.get(j).isRemoveFlag && ballAl.get(j) != bfc) {
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2,
							Constant.holePoint[i][0], Constant.holePoint[i][1],
							bfc.xOffset, bfc.yOffset)) {
						ballw_temp -= 1;
					}
					// Each ball crowding the stretch behind the ball costs 3.
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2, x, y, x1,
							y1)) {
						ballw_temp -= 3;
					}
				}
			}
			//碰袋
			if (i == 1) {
				if (!Constant.isIntersect(Constant.edgePoint[3][0]
						- Constant.BALL_R, Constant.edgePoint[3][1],
						Constant.edgePoint[2][0] + Constant.BALL_R, Constant.edgePoint[2][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[1][0],
						Constant.holePoint[1][1])) {
					ballw_temp -= 1;
				}
			}
			if (i == 4) {
				if (!Constant.isIntersect(Constant.edgePoint[8][0]
						+ Constant.BALL_R, Constant.edgePoint[8][1],
						Constant.edgePoint[9][0] - Constant.BALL_R, Constant.edgePoint[9][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[4][0],
						Constant.holePoint[4][1])) {
					ballw_temp -= 1;
				}
			}
			// The distance term matches calculateWeight, including the halving for holes 1 and 4.
			float d = (bfc.xOffset - Constant.holePoint[i][0])
					* (bfc.xOffset - Constant.holePoint[i][0])
					+ (bfc.yOffset - Constant.holePoint[i][1])
					* (bfc.yOffset - Constant.holePoint[i][1]);
			if (i == 1 || i == 4) {
				ballw_temp += (1 - d / 305) / 2;
			} else {
				ballw_temp += 1 - d / 305;
			}
			// The returned point is the 5-radius point of the winning hole.
			if (ballw_temp > ballw) {
				goalhole = i;
				ballw = ballw_temp;
				tx = x1;
				ty = y1;
			}
		}
		weight = ballw;
		return new float[] { weight, tx, ty };
	}

	// 计算球指向洞中心的加权并且球只能撞库的加权
	// x ,y部分计算小白球运度方向后的存在碰撞点或中心所在落点，参数在自动击球时用于快速判断不可行情况
	public float[] calculateWeightForEdge(BallForControl bfc, int type, MyAISurfaceView mv) {
		if (type == 0 && bfc.ballNum == 8) {
			weight = -100;
			return new float[] { weight, 0, 0 };
		}
		if (type == 1) {
			if (bfc.ballNum > 8) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			} else if (bfc.ballNum == 8 && mv.aiIntoBall.size() < 7) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			}
		} else if (type == 2) {
			if (bfc.ballNum < 8) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			} else if (bfc.ballNum == 8 && mv.aiIntoBall.size() < 7) {
				weight = -100;
				return new float[] { weight, 0, 0 };
			}
		}
		int size = ballAl.size();
		float ballw = -99f;
		float goalx = 0;
		float goaly = 0;
		for (int i = 0; i < 6; i++) {
			float ballw_temp = 0f;
			float angleH = Constant.calcuAngle(bfc.xOffset
					- Constant.holePoint[i][0], bfc.yOffset
					- Constant.holePoint[i][1], 0, 0);
			float x = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			float y = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			// k picks the cushion line. Case 0 is y = -BOTTOM_WIDE/2 + BOTTOM_YOFFSET + BALL_R,
			// case 1 is the mirror at +BOTTOM_WIDE/2 - BALL_R, case 2 is x = BOTTOM_LENGTH/2 -
			// BALL_R, and case 3 is x = -BOTTOM_LENGTH/2 + BALL_R. Each line is pulled in by one
			// radius, since a ball's centre stops that far from the cushion.
			for (int k = 0; k < 4; k++) {
				// The score restarts for every cushion, so each hole-and-cushion pair is scored
				// from zero.
				ballw_temp = 0f;
				float gx = 0;
				float gy = 0;
				float dy1, dy2, dx;
				if (k == 0) {
					dy1 = Math.abs(ballAl.get(0).yOffset
							- (-Constant.BOTTOM_WIDE / 2
									+ Constant.BOTTOM_YOFFSET + Constant.BALL_R));
					dy2 = Math
							.abs(y
									- (-Constant.BOTTOM_WIDE / 2
											+ Constant.BOTTOM_YOFFSET + Constant.BALL_R));
					dx = ballAl.get(0).xOffset - x;
					// The bank point splits the gap in the ratio dy1 : dy2, which gives equal
					// angles in and out, as in a mirror reflection. For example, with the striking
					// ball 3 from the line at x = 10 and the contact spot 1 from it at x = 2, dx =
					// 8 and gx = 10 - 3/4*8 = 4.
					gx = ballAl.get(0).xOffset - dy1 / (dy1 + dy2) * dx;
					gy = -Constant.BOTTOM_WIDE / 2 + Constant.BOTTOM_YOFFSET
							+ Constant.BALL_R;

				} else if (k == 1) {
					dy1 = Math.abs(ballAl.get(0).yOffset
							- (Constant.BOTTOM_WIDE / 2
									+ Constant.BOTTOM_YOFFSET - Constant.BALL_R));
					dy2 = Math
							.abs(y
									- (Constant.BOTTOM_WIDE / 2
											+ Constant.BOTTOM_YOFFSET - Constant.BALL_R));
					dx = ballAl.get(0).xOffset - x;
					gx = ballAl.get(0).xOffset - dy1 / (dy1 + dy2) * dx;
					gy = Constant.BOTTOM_WIDE / 2 + Constant.BOTTOM_YOFFSET
							- Constant.BALL_R;
				} else if (k == 2) {
					// For the x-lines the roles swap: dy1 and dy2 are distances along x, and the
					// ratio interpolates y.
					dy1 = Math.abs(ballAl.get(0).xOffset
							- (Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R));
					dy2 = Math.abs(x
							- (Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R));
					dx = ballAl.get(0).yOffset - y;
					gy = ballAl.get(0).yOffset - dy1 / (dy1 + dy2) * dx;
					gx = Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R;
				} else if (k == 3) {
					dy1 = Math.abs(ballAl.get(0).xOffset
							- (-Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R));
					dy2 = Math.abs(x
							- (-Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R));
					dx = ballAl.get(0).yOffset - y;
					gy = ballAl.get(0).yOffset - dy1 / (dy1 + dy2) * dx;
					gx = -Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R;
				}
				// Blockers cost 5 on the pocketing path, 6 on the bank-to-contact leg and 6 on the
				// leg from the striking ball to the bank. The last check does not exclude bfc, so
				// the scored ball itself counts if it sits near that leg.
				for (int j = 1; j < size; j++) {
					if (!ballAl.get(j).isRemoveFlag) {
						if (ballAl.get(j) != bfc
								&& Constant.IsCircleIntersectLineSeg(
										ballAl.get(j).xOffset,
										ballAl.get(j).yOffset, Constant.BALL_R
												* 2, Constant.holePoint[i][0],
										Constant.holePoint[i][1], bfc.xOffset,
										bfc.yOffset)) {
							ballw_temp -= 5;
						}
						if (ballAl.get(j) != bfc
								&& Constant.IsCircleIntersectLineSeg(
										ballAl.get(j).xOffset,
										ballAl.get(j).yOffset, Constant.BALL_R
												* 2, x, y, gx, gy)) {
							ballw_temp -= 6;
						}
						if (Constant.IsCircleIntersectLineSeg(
								ballAl.get(j).xOffset, ballAl.get(j).yOffset,
								Constant.BALL_R * 2, gx, gy,
								ballAl.get(0).xOffset, ballAl.get(0).yOffset)) {
							ballw_temp -= 6;
						}
					}
				}
				if (i == 1) {
					if (!Constant.isIntersect(Constant.edgePoint[3][0]
							- Constant.BALL_R, Constant.edgePoint[3][1],
							Constant.edgePoint[2][0] + Constant.BALL_R,
							Constant.edgePoint[2][1], bfc.xOffset, bfc.yOffset,
							Constant.holePoint[1][0], Constant.holePoint[1][1])) {
						ballw_temp -= 1;
					}
					// A bank point whose x lies between edgePoint[2] and edgePoint[3] costs 20
					// when aiming at hole 1, whatever cushion k is. Only x is compared.
					if (gx > Constant.edgePoint[2][0]
							&& gx < Constant.edgePoint[3][0]) {
						ballw_temp -= 20;
					}
				}
				if (i == 4) {
					if (!Constant.isIntersect(Constant.edgePoint[8][0]
							+ Constant.BALL_R, Constant.edgePoint[8][1],
							Constant.edgePoint[9][0] - Constant.BALL_R,
							Constant.edgePoint[9][1], bfc.xOffset, bfc.yOffset,
							Constant.holePoint[4][0], Constant.holePoint[4][1])) {
						ballw_temp -= 1;
					}
					if (gx > Constant.edgePoint[8][0]
							&& gx < Constant.edgePoint[9][0]) {
						ballw_temp -= 20;
					}
				}
				// Here the angle compared is between the ball-to-contact direction and the
				// contact-to-bank direction, and a difference over 90 costs 5 rather than 2.
				float anglec = Constant.calcuAngle(x - bfc.xOffset, y
						- bfc.yOffset, 0, 0);
				float anglec2 = Constant.calcuAngle(gx - x, gy - y, 0, 0);
				if (anglec < 0) {
					anglec += 360;
				}
				if (anglec2 < 0) {
					anglec2 += 360;
				}
				if (Math.abs(anglec - anglec2) > 180) {
					anglec2 += (anglec2 < anglec) ? 360 : -360;
				}
				if (Math.abs(anglec - anglec2) > 90) {
					ballw_temp -= 5;
				} else {
					ballw_temp += 1 - Math.abs(anglec - anglec2) / 90;
				}
				// Unlike the straight-shot methods, this distance term is not halved for holes 1
				// and 4.
				ballw_temp += 1 - ((bfc.xOffset - Constant.holePoint[i][0])
						* (bfc.xOffset - Constant.holePoint[i][0]) + (bfc.yOffset - Constant.holePoint[i][1])
						* (bfc.yOffset - Constant.holePoint[i][1])) / 305;
				// goalx and goaly keep the bank point of the best pair. They stay 0 if no pair
				// beats -99.
				if (ballw_temp > ballw) {
					goalhole = i;
					ballw = ballw_temp;
					goalx = gx;
					goaly = gy;
				}
			}
		}
		weight = ballw;
		return new float[] { weight, goalx, goaly };
	}

	/**
	 * Filters by number instead of type. A num of -1 accepts every ball except number 1, and any
	 * other num accepts only that ball. A rejection returns {-100, 0, 0} without touching weight.
	 * Otherwise the scoring matches calculateWeightForEdge.
	 */
	public float[] calculateWeightForEdge1(BallForControl bfc, int num) {
		if ((num == -1 && bfc.ballNum == 1)
				|| ((num != -1 && bfc.ballNum != num))) {
			return new float[] { -100, 0, 0 };
		}
		int size = ballAl.size();
		float ballw = -99f;
		float goalx = 0;
		float goaly = 0;
		for (int i = 0; i < 6; i++) {
			float ballw_temp = 0f;
			float angleH = Constant.calcuAngle(bfc.xOffset
					- Constant.holePoint[i][0], bfc.yOffset
					- Constant.holePoint[i][1], 0, 0);
			float x = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			float y = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			// Each of the four cushion lines is scored separately for this hole, and the score is
			// reset for every one.
			for (int k = 0; k < 4; k++) {
				ballw_temp = 0f;
				float gx = 0;
				float gy = 0;
				float dy1, dy2, dx;
				if (k == 0) {
					dy1 = Math.abs(ballAl.get(0).yOffset
							- (-Constant.BOTTOM_WIDE / 2
									+ Constant.BOTTOM_YOFFSET + Constant.BALL_R));
					dy2 = Math
							.abs(y
									- (-Constant.BOTTOM_WIDE / 2
											+ Constant.BOTTOM_YOFFSET + Constant.BALL_R));
					dx = ballAl.get(0).xOffset - x;
					// As in calculateWeightForEdge, the bank point is found by splitting the gap
					// in the ratio of the two distances to the line.
					gx = ballAl.get(0).xOffset - dy1 / (dy1 + dy2) * dx;
					gy = -Constant.BOTTOM_WIDE / 2 + Constant.BOTTOM_YOFFSET
							+ Constant.BALL_R;

				} else if (k == 1) {
					dy1 = Math.abs(ballAl.get(0).yOffset
							- (Constant.BOTTOM_WIDE / 2
									+ Constant.BOTTOM_YOFFSET - Constant.BALL_R));
					dy2 = Math
							.abs(y
									- (Constant.BOTTOM_WIDE / 2
											+ Constant.BOTTOM_YOFFSET - Constant.BALL_R));
					dx = ballAl.get(0).xOffset - x;
					gx = ballAl.get(0).xOffset - dy1 / (dy1 + dy2) * dx;
					gy = Constant.BOTTOM_WIDE / 2 + Constant.BOTTOM_YOFFSET
							- Constant.BALL_R;
				} else if (k == 2) {
					dy1 = Math.abs(ballAl.get(0).xOffset
							- (Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R));
					dy2 = Math.abs(x
							- (Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R));
					dx = ballAl.get(0).yOffset - y;
					gy = ballAl.get(0).yOffset - dy1 / (dy1 + dy2) * dx;
					gx = Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R;
				} else if (k == 3) {
					dy1 = Math.abs(ballAl.get(0).xOffset
							- (-Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R));
					dy2 = Math.abs(x
							- (-Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R));
					dx = ballAl.get(0).yOffset - y;
					gy = ballAl.get(0).yOffset - dy1 / (dy1 + dy2) * dx;
					gx = -Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R;
				}
				for (int j = 1; j < size; j++) {
					if (!ballAl.get(j).isRemoveFlag) {
						if (ballAl.get(j) != bfc
								&& Constant.IsCircleIntersectLineSeg(
										ballAl.get(j).xOffset,
										ballAl.get(j).yOffset, Constant.BALL_R
												* 2, Constant.holePoint[i][0],
										Constant.holePoint[i][1], bfc.xOffset,
										bfc.yOffset)) {
							ballw_temp -= 5;
						}
						if (ballAl.get(j) != bfc
								&& Constant.IsCircleIntersectLineSeg(
										ballAl.get(j).xOffset,
										ballAl.get(j).yOffset, Constant.BALL_R
												* 2, x, y, gx, gy)) {
							ballw_temp -= 6;
						}
						// This check does not exclude bfc, so the scored ball can block its own
						// bank leg.
						if (Constant.IsCircleIntersectLineSeg(
								ballAl.get(j).xOffset, ballAl.get(j).yOffset,
								Constant.BALL_R * 2, gx, gy,
								ballAl.get(0).xOffset, ballAl.get(0).yOffset)) {
							ballw_temp -= 6;
						}
					}
				}
				if (i == 1) {
					if (!Constant.isIntersect(Constant.edgePoint[3][0]
							- Constant.BALL_R, Constant.edgePoint[3][1],
							Constant.edgePoint[2][0] + Constant.BALL_R,
							Constant.edgePoint[2][1], bfc.xOffset, bfc.yOffset,
							Constant.holePoint[1][0], Constant.holePoint[1][1])) {
						ballw_temp -= 1;
					}
					// A 20-point penalty applies when, aiming at hole 1, the bank point's x falls
					// between edgePoint[2] and edgePoint[3].
					if (gx > Constant.edgePoint[2][0]
							&& gx < Constant.edgePoint[3][0]) {
						ballw_temp -= 20;
					}
				}
				if (i == 4) {
					if (!Constant.isIntersect(Constant.edgePoint[8][0]
							+ Constant.BALL_R, Constant.edgePoint[8][1],
							Constant.edgePoint[9][0] - Constant.BALL_R,
							Constant.edgePoint[9][1], bfc.xOffset, bfc.yOffset,
							Constant.holePoint[4][0], Constant.holePoint[4][1])) {
						ballw_temp -= 1;
					}
					if (gx > Constant.edgePoint[8][0]
							&& gx < Constant.edgePoint[9][0]) {
						ballw_temp -= 20;
					}
				}
				float anglec = Constant.calcuAngle(x - bfc.xOffset, y
						- bfc.yOffset, 0, 0);
				float anglec2 = Constant.calcuAngle(gx - x, gy - y, 0, 0);
				if (anglec < 0) {
					anglec += 360;
				}
				if (anglec2 < 0) {
					anglec2 += 360;
				}
				if (Math.abs(anglec - anglec2) > 180) {
					anglec2 += (anglec2 < anglec) ? 360 : -360;
				}
				if (Math.abs(anglec - anglec2) > 90) {
					ballw_temp -= 5;
				} else {
					ballw_temp += 1 - Math.abs(anglec - anglec2) / 90;
				}
				// The squared-distance term is applied unhalved here for every hole.
				ballw_temp += 1 - ((bfc.xOffset - Constant.holePoint[i][0])
						* (bfc.xOffset - Constant.holePoint[i][0]) + (bfc.yOffset - Constant.holePoint[i][1])
						* (bfc.yOffset - Constant.holePoint[i][1])) / 305;
				if (ballw_temp > ballw) {
					goalhole = i;
					ballw = ballw_temp;
					goalx = gx;
					goaly = gy;
				}
			}
		}
		weight = ballw;
		return new float[] { weight, goalx, goaly };
	}

	/**
	 * This has the same number filter as calculateWeightForEdge1, but a rejection here also sets
	 * weight to -100. Accepted balls are scored exactly as in calculateWeight, with a straight
	 * shot and no bank.
	 */
	public float calculateWeight1(BallForControl bfc, int ball) {
		if ((ball == -1 && bfc.ballNum == 1)
				|| ((ball != -1 && bfc.ballNum != ball))) {
			weight = -100;
			return weight;
		}
		int size = ballAl.size();
		float ballw = -99f;
		for (int i = 0; i < 6; i++) {
			float ballw_temp = 0f;
			float angleH = Constant.calcuAngle(bfc.xOffset
					- Constant.holePoint[i][0], bfc.yOffset
					- Constant.holePoint[i][1], 0, 0);
			float x = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			float y = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			for (int j = 1; j < size; j++) {
				if (!ballAl.get(j).isRemoveFlag && ballAl.get(j) != bfc) {
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2,
							Constant.holePoint[i][0], Constant.holePoint[i][1],
							bfc.xOffset, bfc.yOffset)) {
						ballw_temp -= 1;
					}
					// A blocker on the striking ball's path to the contact spot costs 5.
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2,
							ballAl.get(0).xOffset, ballAl.get(0).yOffset, x, y)) {
						ballw_temp -= 5;
					}
				}
			}
			float anglec = Constant.calcuAngle(x - bfc.xOffset, y - bfc.yOffset,
					0, 0);
			float anglec2 = Constant.calcuAngle(ballAl.get(0).xOffset
					- bfc.xOffset, ballAl.get(0).yOffset - bfc.yOffset, 0, 0);
			if (anglec < 0) {
				anglec += 360;
			}
			if (anglec2 < 0) {
				anglec2 += 360;
			}
			if (Math.abs(anglec - anglec2) > 180) {
				anglec2 += (anglec2 < anglec) ? 360 : -360;
			}
			// A difference over 90 degrees costs 2. Otherwise it adds between 0 and 1, so 30
			// degrees adds about 0.67.
			if (Math.abs(anglec - anglec2) > 90) {
				ballw_temp -= 2f;
			} else {
				ballw_temp += 1 - Math.abs(anglec - anglec2) / 90;
			}
			float d = (bfc.xOffset - Constant.holePoint[i][0])
					* (bfc.xOffset - Constant.holePoint[i][0])
					+ (bfc.yOffset - Constant.holePoint[i][1])
					* (bfc.yOffset - Constant.holePoint[i][1]);
			// Holes 1 and 4 get half the distance bonus, so d = 0 adds 0.5 there.
			if (i == 1 || i == 4) {
				ballw_temp += (1 - d / 305) / 2;
			} else {
				ballw_temp += 1 - d / 305;
			}
			if (i == 1) {
				if (!Constant.isIntersect(Constant.edgePoint[3][0]
						- Constant.BALL_R, Constant.edgePoint[3][1],
						Constant.edgePoint[2][0] + Constant.BALL_R, Constant.edgePoint[2][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[1][0],
						Constant.holePoint[1][1])) {
					ballw_temp -= 1;
				}
			}
			if (i == 4) {
				if (!Constant.isIntersect(Constant.edgePoint[8][0]
						+ Constant.BALL_R, Constant.edgePoint[8][1],
						Constant.edgePoint[9][0] - Constant.BALL_R, Constant.edgePoint[9][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[4][0],
						Constant.holePoint[4][1])) {
					ballw_temp -= 1;
				}
			}
			if (ballw_temp > ballw) {
				goalhole = i;
				ballw = ballw_temp;
			}
		}
		weight = ballw;
		return weight;
	}

	/**
	 * This has the same number filter as calculateWeightForEdge1 and likewise leaves weight alone
	 * on rejection. Accepted balls are scored as in calculateWeightForSBai.
	 */
	public float[] calculateWeightForSBai1(BallForControl bfc, int ball) {
		if ((ball == -1 && bfc.ballNum == 1)
				|| ((ball != -1 && bfc.ballNum != ball))) {
			return new float[] { -100, 0, 0 };
		}
		int size = ballAl.size();
		float ballw = -99f;
		float tx = 0;
		float ty = 0;
		for (int i = 0; i < 6; i++) {
			float ballw_temp = 0f;
			float angleH = Constant.calcuAngle(bfc.xOffset
					- Constant.holePoint[i][0], bfc.yOffset
					- Constant.holePoint[i][1], 0, 0);
			float x = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			float y = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 2;
			// x1, y1 lie 5*BALL_R out on the same line, so the segment from x, y to x1, y1 covers
			// 3*BALL_R.
			float x1 = bfc.xOffset
					+ (float) Math.cos(Math.toRadians(angleH))
					* Constant.BALL_R * 5;
			float y1 = bfc.yOffset
					+ (float) Math.sin(Math.toRadians(angleH))
					* Constant.BALL_R * 5;
			for (int j = 1; j < size; j++) {
				if (!ballAl.get(j).isRemoveFlag && ballAl.get(j) != bfc) {
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2,
							Constant.holePoint[i][0], Constant.holePoint[i][1],
							bfc.xOffset, bfc.yOffset)) {
						ballw_temp -= 1;
					}
					// Each blocker in that stretch costs 3.
					if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).xOffset,
							ballAl.get(j).yOffset, Constant.BALL_R * 2, x, y, x1,
							y1)) {
						ballw_temp -= 3;
					}
				}
			}
			if (i == 1) {
				if (!Constant.isIntersect(Constant.edgePoint[3][0]
						- Constant.BALL_R, Constant.edgePoint[3][1],
						Constant.edgePoint[2][0] + Constant.BALL_R, Constant.edgePoint[2][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[1][0],
						Constant.holePoint[1][1])) {
					ballw_temp -= 1;
				}
			}
			if (i == 4) {
				if (!Constant.isIntersect(Constant.edgePoint[8][0]
						+ Constant.BALL_R, Constant.edgePoint[8][1],
						Constant.edgePoint[9][0] - Constant.BALL_R, Constant.edgePoint[9][1],
						bfc.xOffset, bfc.yOffset, Constant.holePoint[4][0],
						Constant.holePoint[4][1])) {
					ballw_temp -= 1;
				}
			}
			float d = (bfc.xOffset - Constant.holePoint[i][0])
					* (bfc.xOffset - Constant.holePoint[i][0])
					+ (bfc.yOffset - Constant.holePoint[i][1])
					* (bfc.yOffset - Constant.holePoint[i][1]);
			if (i == 1 || i == 4) {
				ballw_temp += (1 - d / 305) / 2;
			} else {
				ballw_temp += 1 - d / 305;
			}
			// A later hole replaces the stored one only with a strictly higher score, together
			// with its x1, y1.
			if (ballw_temp > ballw) {
				goalhole = i;
				ballw = ballw_temp;
				tx = x1;
				ty = y1;
			}
		}
		// If no hole beats -99, the result is {-99, 0, 0} and goalhole keeps its earlier value.
		weight = ballw;
		return new float[] { weight, tx, ty };
	}

}
