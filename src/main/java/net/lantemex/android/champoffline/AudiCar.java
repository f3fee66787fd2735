package net.lantemex.android.champoffline;

public class AudiCar extends Car
{
	
	public AudiCar(String src,double posx, double posy, double posz, double vx, double vy, double vz, double rearArea, double coeff, double mass, double wheelDiameter, double maxrpm, double finaldrive, double redline, int MAX_GEAR)
    {
        // Car's constructor takes mass and wheelDiameter before coeff, then a fixed 0.31; keep
        // this order when editing.
        super(posx, posy, posz, vx, vy, vz,rearArea, mass, wheelDiameter, coeff, 0.31,maxrpm,finaldrive,redline,MAX_GEAR);     
        setGearRatio(1,5.0);
        setGearRatio(2,2.93);
        setGearRatio(3,1.84);
        setGearRatio(4,1.12);
    }
}
