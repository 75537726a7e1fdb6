-- 001_tbb's tables and units.
use tbb;
create table TBBFMan (FId char(36) primary key, F_PFuser varchar(36), F_Satisfy varchar(20), F_KnowOrNotice varchar(36), F_KnowOrNoticeId varchar(36));
create table TBBm12111Delay (FId char(36) primary key, F_tbb char(36), FStatus varchar(20));
insert into TsUnit values
  ('3c938b26-fae1-4846-95d0-0868a3c8386e', 'tbb.FMan', '滿意度', 'TBBFMan'),
  ('4467cc32-2af2-4a8b-88c7-7c17a74edc13', 'tbb.m12111ADelay', '延期', 'TBBm12111Delay');
