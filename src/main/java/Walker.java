/**
 * Moves a walker in two phases: a short ballistic flight while state is 1 to 3, then homing on the
 * first entry of Game.targets. During flight, gravity adds to the vertical velocity until it
 * reaches 6. The velocity is then re-aimed at the target with speed 11. Each homing step speeds
 * up, re-aims, steps the animation frame, and removes the walker once it is inside the target's
 * box.
 */
public final class Walker
    {


      // current position
      private int x;

      private int y;

      // velocity per step
      private int velocityX;

      private int velocityY;

      // animation frame counter
      private int frame;

      // position being homed in on
      private int targetX;

      private int targetY;

      // magnitude used when re-aiming the velocity
      private int speed;

      // 1..3 while in the initial flight, anything else once homing
      private int state;

      // frame counts per animation; only the first is used here
      static private int[] frameCounts;

      static
      {
        frameCounts = new int[]{4,
                1, 4};
      }

    /***
    Starts a walker at (x, y) in its initial flight.
    */
    public Walker(int x, int y)
      {
        this.x = x;
        this.y = y;
        state = 1;
      }



    /***
    Advances the walker by one step.
    */
    public final void advance()
      {
        if ((state > 0)&&(state < 4))
          {
            x = x + velocityX;
            y = y + velocityY;
            // Gravity: starting from 0, velocityY goes 0, 2, 4, 6, so flight ends after three
            // steps.
            velocityY = velocityY + 2;

            // pull horizontal velocity back towards the range -2..2
            if (velocityX < -2)
              {
                velocityX++;
              }
            if (velocityX > 2)
              {
                velocityX--;
              }
            if (velocityY == 6)
              {
                // Both 0 and 4 fall outside 1..3, so the next call takes the homing branch.
                if (state==2)
                  {
                    state = 0;
                  }
                else
                  {
                    state = 4;
                  }
                speed = 11;
                // The aim uses the position after this step's move, toward the target point held
                // from earlier homing.
                velocityX = Trig.xComponent(Trig.angle(targetX - x,
                        targetY - y),
                        speed);
                velocityY = Trig.yComponent(Trig.angle(targetX - x,
                        targetY - y),
                        speed);
                return;
              }
          }
        else
          {
            // Always reads element 0, so Game.targets must be non-empty during homing.
            Target target = (Target) Game.targets.elementAt(0);
            targetX = target.x;
            // The aim point is raised by halfHeight above target.y.
            targetY =
                target.y - target.halfHeight;

            x =
                x + velocityX;

            y =
                y + velocityY;

            // Grows by one per homing step, so the first homing step after flight moves at 12.
            speed++;

            // re-aim at the target with the increased speed
            velocityX = Trig.xComponent(Trig.angle(targetX - x,
                    targetY - y),
                    speed);
            velocityY = Trig.yComponent(Trig.angle(targetX - x,
                    targetY - y),
                    speed);

            frame++;
            // With frameCounts[0] equal to 4, frame cycles 0 to 3.
            if (frame == frameCounts[0])
              {
                frame = 0;
              }

            // remove once inside the target's bounds
            if (x < targetX + target.halfWidth
                    && x > targetX - target.halfWidth
                    && y < targetY + target.halfHeight
                    && y > targetY - target.halfHeight)
              {
                // The removal test uses strict bounds, so a walker exactly on an edge stays.
                Game.walkers.removeElement(this);
              }
          }
      }


 }
